/*
 * Empty type; NewsAdapter's holder field of this type is only ever null.
 */
package nl.galtetro.connector.adapter;

class NewsState {

}
