package cn.dalletra.lettinsdk.DalletraModel;

import java.io.Serializable;

/**
 * @Description: 设备的根类
 */
public abstract class DalletraObject implements Serializable{

}
