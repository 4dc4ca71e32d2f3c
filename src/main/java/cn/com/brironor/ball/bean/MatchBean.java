/*
 * Holds one match as the server's JSON describes it, filled through its setters. SearchActivity
 * parses each list element into it with fastjson and shows the results through MatchAdapter. It
 * carries a userName and headUrl, the venue cname and name, cost, ofTime, the sign state and the
 * people who already joined.
 */
package cn.com.brironor.ball.bean;

import java.util.List;

/**
 * One match as the server lists it; time is "yyyy-MM-dd,HH:mm,HH:mm" and isSign "0", "1" or "2".
 */
public class MatchBean {
    private String aid, cname, userName, headUrl, name, time, cost, ofTime, isSign;
    /**
     * The joined people arrive nested in the same JSON object. This field stays null when the
     * server leaves the list out, so readers must check it before iterating.
     */
    private List<MatchJoinPeopleBean> list;

    public String getAid() { return aid; }
    public void setAid(String aid) { this.aid = aid; }
    public String getCname() { return cname; }
    public void setCname(String cname) { this.cname = cname; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getHeadUrl() { return headUrl; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getCost() { return cost; }
    public void setCost(String cost) { this.cost = cost; }
    public String getOfTime() { return ofTime; }
    public void setOfTime(String ofTime) { this.ofTime = ofTime; }
    public String getIsSign() { return isSign; }
    public void setIsSign(String isSign) { this.isSign = isSign; }
    public List<MatchJoinPeopleBean> getList() { return list; }
    public void setList(List<MatchJoinPeopleBean> list) { this.list = list; }
}
