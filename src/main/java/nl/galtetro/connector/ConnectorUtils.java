/*
 * Declares an empty, final class that has no fields, constructors or methods.
 */
package nl.galtetro.connector;

public final class ConnectorUtils {}
