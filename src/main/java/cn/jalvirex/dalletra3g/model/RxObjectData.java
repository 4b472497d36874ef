/*
 * Serializable holder of one private url field with no accessors.
 */
package cn.jalvirex.dalletra3g.model;

import java.io.Serializable;

public class RxObjectData implements Serializable {

    private String url;
}
