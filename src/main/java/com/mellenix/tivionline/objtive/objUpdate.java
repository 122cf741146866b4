package com.mellenix.tivionline.objtive;

/**
 * The update entry of objInfo; nothing reads a member of it.
 */
public class objUpdate {
}
