/*
 * Declares an empty public class with no fields or methods.
 */
package cn.jalvirex.dalletra3g.widget.rgb.pop;

public class PopPlaceholder {
}
