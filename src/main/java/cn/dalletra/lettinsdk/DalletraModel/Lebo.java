package cn.dalletra.lettinsdk.DalletraModel;

import java.io.Serializable;

/**
 * Adds no members; all state and behaviour come from DalletraWirelessController.
 */
public abstract class Lebo extends DalletraWirelessController implements Serializable {
}
