/*
 * Empty abstract base that subclasses of Number can extend without adding any members.
 */
package app.util2;

public abstract class AbstractNumeric extends Number {}
