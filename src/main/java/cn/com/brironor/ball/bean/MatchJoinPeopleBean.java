/*
 * Holds the name and head image address of one joined person, nested in MatchBean's list and kept
 * as strings.
 */
package cn.com.brironor.ball.bean;

/**
 * One person who joined a match.
 */
public class MatchJoinPeopleBean {
    private String name, headUrl;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getHeadUrl() { return headUrl; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
}
