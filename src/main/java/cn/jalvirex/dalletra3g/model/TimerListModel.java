/*
 * Empty Serializable and Cloneable type with no fields or methods.
 */
package cn.jalvirex.dalletra3g.model;

import java.io.Serializable;

public class TimerListModel implements Serializable, Cloneable {
}
