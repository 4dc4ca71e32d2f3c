/*
 * Holds one collectable points entry: its own id, the aid of the match it refers to and a type
 * code, all kept as strings.
 */
package cn.com.brironor.ball.bean;

/**
 * Points waiting to be collected; type "1" joined, "2" posted, "3" commented.
 */
public class Water {
    private String id, aid, type;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getAid() { return aid; }
    public void setAid(String aid) { this.aid = aid; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
