/*
 * Declares an empty helper class with no fields or methods.
 */
package com.elsatix.carunion.web.js;

public class JsCommandHelper {
}
