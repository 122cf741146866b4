/*
 * Declares an empty class with no fields or methods.
 */
package com.mellenix.tivionline.adapter;

public class adapterIconTivi
{	
}
