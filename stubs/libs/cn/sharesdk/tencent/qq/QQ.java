// Stand-in for the share service's QQ platform, which no registry serves: only its name.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
