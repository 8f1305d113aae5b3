package unnamed;

//由base64和二级base64构成的一对编码
public class Base64Pair {
    /**
     * Both fields start null until set; the getters return null before then.
     */
    private String base64;//一级base64编码
    private String secBase64;//二级base64编码

    //获取base64编码值
    public String getBase64() {
        return this.base64;
    }

    //获取secBase64编码值
    public String getSecBase64() {
        return this.secBase64;
    }

    //设置base64编码值
    public void setBase64(String base64) {
        this.base64 = base64;
    }

    //help to set secBase64
    public void setSecBase64(String secBase64) {
        this.secBase64 = secBase64;
    }
}
