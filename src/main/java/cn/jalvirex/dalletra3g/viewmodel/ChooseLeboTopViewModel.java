/*
 * Declares an empty class with no fields or methods.
 */
package cn.jalvirex.dalletra3g.viewmodel;

public class ChooseLeboTopViewModel {
}
