/*
 * Declares an interface with no methods or constants, so implementing it only gives a class this
 * type.
 */
package cn.jalvirex.dalletra3g.base;

public interface Marker {
}
