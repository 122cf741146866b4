/*
 * Declares an empty class with no members.
 */
package com.mellenix.tivionline;

public class Snippet {

}
