/*
 * Empty type; P2000Adapter's state field of this type is only ever null.
 */
package nl.galtetro.connector.adapter;

class P2000State {

}
