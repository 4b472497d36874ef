/*
 * Declares an empty class with no fields or methods.
 */
package cn.jalvirex.dalletra3g.utils;

public class Placeholder {
}
