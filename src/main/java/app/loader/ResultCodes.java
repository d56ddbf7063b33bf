/*
 * Integer status codes passed from the feed loader to its listener; RESULT_FAILURE has no
 * initializer and so holds 0.
 */
package app.loader;

public class ResultCodes {
    public static int RESULT_SUCCESS = 0x0001;
    public static int RESULT_PARTIAL = 0x0002;
    public static int RESULT_FAILURE;
}
