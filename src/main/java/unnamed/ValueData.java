/*
 * Holds a string value and a code, with an expiry time set one day after construction.
 */
package unnamed;

public class ValueData {
  //数据内容
  public String value;

  // 错误码
  public int code;

  // 过期时间(毫秒)
  public long expireTime;

  public ValueData(String value, int code) {
    this.value = value;
    this.code = code;
    // 24*60*60*1000 = 86,400,000 ms added to the current time.
    this.expireTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
  }

  @Override
  public String toString() {
    // toString labels expireTime as "expired".
    return "ValueData{" +
        "value='" + value + '\'' +
        ", code=" + code +
        ", expired=" + expireTime +
        '}';
  }
}
