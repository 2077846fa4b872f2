package cn.zhui.client3715326;

/** The object that a page's script reaches as "zhuievent". */
public class JavascriptInterface {
}
