/*
 * Declares an enum with no constants, so it has no values.
 */
package common.enums;

public enum SmtpServer {
}
