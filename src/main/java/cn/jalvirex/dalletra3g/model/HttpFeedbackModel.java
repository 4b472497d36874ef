/*
 * Response holder whose payload is a plain string, alongside an int flag and a string flag, with a
 * readable toString for logging.
 */
package cn.jalvirex.dalletra3g.model;

import java.io.Serializable;

public class HttpFeedbackModel implements Serializable{
        private int flag;
        private String stringFlag;
        /**
         * Unlike the generic holders, obj is a String, so any structured content stays unparsed
         * here.
         */
        private String obj;

    /**
     * Quotes both string fields, so an empty obj prints as '' and a null one prints as 'null'.
     */
    @Override
    public String toString() {
        return "HttpFeedbackModel{" +
                "flag=" + flag +
                ", stringFlag='" + stringFlag + '\'' +
                ", obj='" + obj + '\'' +
                '}';
    }

    public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getStringFlag() {
            return stringFlag;
        }

        public void setStringFlag(String stringFlag) {
            this.stringFlag = stringFlag;
        }

        public String getObj() {
            return obj;
        }

        public void setObj(String obj) {
            this.obj = obj;
        }
}
