/*
 * Serializable record of one history message, all fields strings; toString lists text, number,
 * type, date and time.
 */
package app.ixmelia.ui;

import java.io.Serializable;

public class SmsMessage implements Serializable {
  public String msgDate;
  public String msgTime;
  /**
   * MessageAdapter expects one of failed, outbox, sent, draft or inbox to pick the row icon.
   */
  public String msgType;
  public String phoneNumber;
  public String textMsg;

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder("MyMessage{textMsg='");
    b.append(this.textMsg);
    b.append('\'');
    b.append(", phoneNumber='");
    b.append(this.phoneNumber);
    b.append('\'');
    b.append(", msgType='");
    b.append(this.msgType);
    b.append('\'');
    b.append(", msgDate='");
    b.append(this.msgDate);
    b.append('\'');
    b.append(", msgTime='");
    b.append(this.msgTime);
    b.append('\'');
    b.append('}');
    return b.toString();
  }
}
