/*
 * Declares an empty class with no fields or methods.
 */
package com.braberia.word;

public class DataBindingInfo {
}
