/*
 * Empty User type with no fields or methods, so an instance carries no data.
 */
package com.elsatix.carunion.bean;

public class User {}
