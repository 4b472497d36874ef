/*
 * Abstract model of a network-reached controller. On top of the inherited device state it adds an
 * IP address and MAC pair, a TCP port, fixed UDP and daemon ports, a key, cloud and connection
 * flags, a list of attached devices and a nested geographic fence record. Apart from the constant
 * ports and the no-argument IP/MAC accessors, which forward to the indexed forms, every member
 * stores or returns its field unchanged. What is read back is exactly what was last set, or the
 * Java default until then.
 */
package cn.dalletra.lettinsdk.DalletraModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description: 实现Udp的设备的抽象类
 */
public abstract class DalletraController extends DalletraDevice implements Serializable{

    private String pk;

    private String aesKey;

    private boolean isCloud;//判断是否为云端设备

    /**
     * Defaults to 0 until setVer is called. It is separate from the superclass version field and
     * from RouterVersion, and each of these has its own setter.
     */
    private int ver;
    public boolean isCloud() {
        return isCloud;
    }

    public void setCloud(boolean cloud) {
        isCloud = cloud;
    }

    public Geograph getGeographicFence() {
        return geographicFence;
    }

    public void setGeographicFence(Geograph geographicFence) {
        this.geographicFence = geographicFence;
    }

    /**
     * Stays null until setGeographicFence is called, so callers of getGeographicFence must handle
     * null.
     */
    private Geograph geographicFence;

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public int getRouterVersion() {
        return RouterVersion;
    }

    public void setRouterVersion(int routerVersion) {
        RouterVersion = routerVersion;
    }

    private int RouterVersion;

    public Integer getConnectState() {
        return connectState;
    }

    public void setConnectState(Integer connectState) {
        this.connectState = connectState;
    }

    /**
     * Boxed Integer, so it starts as null rather than 0. Unboxing getConnectState() into an int
     * before setConnectState has run throws NullPointerException.
     */
    private Integer connectState;

    private int nicNum; //网卡数量
    public int getNicNum() {
        return nicNum;
    }

    public void setNicNum(int nicNum) {
        this.nicNum = nicNum;
    }
    private String ipMac; //控制器的mac地址
    private String ipAddr; //控制器的IP地址
    /**
     * Returns a constant rather than a stored field. As a public non-final method, it can be
     * changed only by overriding it in a subclass.
     */
    public int getUdpDaemonPort(){
        return 30022;
    }
    /**
     * Forwards to getIpMac(0). Because the call is dynamically dispatched, a subclass that
     * overrides the indexed form also changes what this returns, and the same holds for the other
     * no-argument IP/MAC accessors.
     */
    public String getIpMac() {
        return getIpMac(0);
    }
    public void setIpMac(String ipMac){
        setIpMac(ipMac,0);
    }
    public String getIpAddr() {
        return getIpAddr(0);
    }
    public void setIpAddr(String ipAddr) {
        setIpAddr(ipAddr,0);
    }

    public String getIpMac(int index) {
        return ipMac;
    }

    public void setIpMac(String mAcIp, int index) {
        this.ipMac = mAcIp;
    }

    public String getIpAddr(int index) {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr, int index) {
        this.ipAddr = ipAddr;
    }

    /**
     * Null until setListDalletraDevices is called. The setter keeps the caller's list reference,
     * so later changes made through either reference are seen by both.
     */
    private ArrayList<DalletraDevice> listDalletraDevices ; //添加的乐彬设备列表

    public ArrayList<DalletraDevice> getListDalletraDevices() {
        return listDalletraDevices;
    }

    public void setListDalletraDevices(ArrayList<DalletraDevice> listDalletraDevices) {
        this.listDalletraDevices = listDalletraDevices;
    }

    //UDP服务子类可以复写本方法，以实现自定义UDP服务端口
    public int getUdpPort(){ //控制器的UDP端口号
        return 7000;
    }

    /**
     * Defaults to 0 until set. Unlike the UDP and daemon ports, this value is stored per instance.
     */
    private int tcpPort; //控制器的TCP端口号
    public int getTcpDaemonPort(){
        return 30021;
    }

    public int getTcpPort() {
        return tcpPort;
    }

    public void setTcpPort(int tcpPort) {
        this.tcpPort = tcpPort;
    }

    public void setAesKey(String aesKey){
        this.aesKey = aesKey;
    }

    public String getAesKey(){
        return this.aesKey;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    /**
     * Declared Serializable so that a controller holding a fence can be serialized too. Java
     * serialization throws NotSerializableException when it reaches a field value whose class is
     * not Serializable.
     */
    public static class Geograph implements Serializable{
        private int open;
        private String areaName;
        private int controlRange;
        private int leaveTriggerID;
        private int arriveTriggerID;
        private int leaveSwitch;
        private String mac;
        private double longitude;
        private double latitude;
        private int arriveSwitch;
        /**
         * The only boxed field in the record, so it reads null until set, while the int and double
         * fields read 0 and 0.0.
         */
        private Integer areaId;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getControlRange() {
            return controlRange;
        }

        public void setControlRange(int controlRange) {
            this.controlRange = controlRange;
        }

        public int getLeaveTriggerID() {
            return leaveTriggerID;
        }

        public void setLeaveTriggerID(int leaveTriggerID) {
            this.leaveTriggerID = leaveTriggerID;
        }

        public int getArriveTriggerID() {
            return arriveTriggerID;
        }

        public void setArriveTriggerID(int arriveTriggerID) {
            this.arriveTriggerID = arriveTriggerID;
        }

        public int getLeaveSwitch() {
            return leaveSwitch;
        }

        public void setLeaveSwitch(int leaveSwitch) {
            this.leaveSwitch = leaveSwitch;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public int getArriveSwitch() {
            return arriveSwitch;
        }

        public void setArriveSwitch(int arriveSwitch) {
            this.arriveSwitch = arriveSwitch;
        }

        public Integer getAreaId() {
            return areaId;
        }

        public void setAreaId(Integer areaId) {
            this.areaId = areaId;
        }
    }
}
