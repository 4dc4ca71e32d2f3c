/*
 * Holds one match comment: the commenter's name and head image address, the text and its time, all
 * kept as the server's strings.
 */
package cn.com.brironor.ball.bean;

/**
 * One comment on a match.
 */
public class MatchCommentBean {
    private String name, headUrl, content, time;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getHeadUrl() { return headUrl; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}
