/*
 * Gives every subclass a toString that renders the instance as JSON through JsonUtils.
 */
package cn.jalvirex.dalletra3g.model;

import cn.dalletra.lettinsdk.util.JsonUtils;

import java.io.Serializable;

public class BaseModel implements Serializable {

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }


}
