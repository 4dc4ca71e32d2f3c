/*
 * Holds one store item with every field kept as the server's string, including price and num.
 * Being Serializable, it can be passed whole in an Intent extra or a Bundle.
 */
package cn.com.brironor.ball.bean;

import java.io.Serializable;

/**
 * One store item; isBuy is "1" when the balance covers the price, else "0".
 */
public class IntegralBean implements Serializable {
    /**
     * All fields stay null until they are set. price and num are never parsed, so any arithmetic
     * must convert them first.
     */
    private String id, name, img, price, num, isBuy;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getNum() { return num; }
    public void setNum(String num) { this.num = num; }
    public String getIsBuy() { return isBuy; }
    public void setIsBuy(String isBuy) { this.isBuy = isBuy; }
}
