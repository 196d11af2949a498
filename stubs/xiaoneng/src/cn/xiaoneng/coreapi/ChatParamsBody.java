/*
 * Stand-in for Xiaoneng (NTalker) chat SDK's ChatParamsBody (not served): the parameters of a chat
 * request; itemparams describes the product the chat is about.
 */
package cn.xiaoneng.coreapi;

public class ChatParamsBody {
    public ItemParamsBody itemparams = new ItemParamsBody();

    /** The product shown in the chat window. */
    public static class ItemParamsBody {
        public int appgoodsinfo_type;
        public int clientgoodsinfo_type;
        public int clicktoshow_type;
        public String goods_id;
        public String itemparam;
    }
}
