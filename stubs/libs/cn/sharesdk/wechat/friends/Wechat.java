// Stand-in for the share service's Wechat platform, which no registry serves: only its name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
