/*
 * Declares an empty public class with no members.
 */
package cn.jalvirex.dalletra3g.utils.stub;

public class StubB {
}
