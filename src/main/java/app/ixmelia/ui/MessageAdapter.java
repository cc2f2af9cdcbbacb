/*
 * RecyclerView adapter that lists the SMS history kept in the shared MessageStore singleton. It
 * reads the list from the store on each count and bind rather than holding a copy, so changes made
 * elsewhere show after notifyDataSetChanged. An empty list is shown as a single placeholder row.
 * Each bound row gets a long-press listener that carries its position into the delete flow.
 */
package app.ixmelia.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.jallifaketextsms.R;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter {
  /**
   * Context used for the delete dialog and for saving the history after a delete.
   */
  public final Context context;

  /**
   * Holds a row's views, looked up once per inflated list_item layout.
   */
  public static class MessageViewHolder extends RecyclerView.ViewHolder {
    public TextView messageBody;
    public TextView nameOrNumber;
    public TextView date;
    public TextView time;
    public TextView type;
    public ImageView typeImage;

    public MessageViewHolder(View view) {
      super(view);
      Log.d("MsgViewHolder", "MsgViewHolder: starts");
      this.messageBody = (TextView) view.findViewById(R.id.msg_body);
      this.nameOrNumber = (TextView) view.findViewById(R.id.msg_name_or_number);
      this.date = (TextView) view.findViewById(R.id.msg_date);
      this.time = (TextView) view.findViewById(R.id.msg_time);
      this.type = (TextView) view.findViewById(R.id.msg_type);
      this.typeImage = (ImageView) view.findViewById(R.id.msg_type_img);
    }
  }

  @Override
  public int getItemCount() {
    // An empty list still reports one item so the placeholder row is bound; for example 0 stored
    // messages gives 1, and 3 give 3.
    return (((ArrayList) MessageStore.getInstance().data) == null || ((ArrayList) MessageStore.getInstance().data).size() == 0) ? 1 : ((ArrayList) MessageStore.getInstance().data).size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    int i2;
    MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
    // Placeholder row. The text fields and the type icon are blanked so a recycled holder shows no
    // values from an earlier message.
    if (((ArrayList) MessageStore.getInstance().data) == null || ((ArrayList) MessageStore.getInstance().data).size() == 0) {
      messageViewHolder.messageBody.setText("No History available Yet");
      messageViewHolder.nameOrNumber.setText("");
      messageViewHolder.time.setText("");
      messageViewHolder.date.setText("");
      messageViewHolder.type.setText("");
      messageViewHolder.typeImage.setImageDrawable(null);
    } else {
      // i is within the list here because getItemCount returned the list size.
      SmsMessage smsMessage = (SmsMessage) ((ArrayList) MessageStore.getInstance().data).get(i);
      messageViewHolder.nameOrNumber.setText(String.valueOf(smsMessage.phoneNumber));
      messageViewHolder.messageBody.setText(smsMessage.textMsg);
      messageViewHolder.time.setText(smsMessage.msgTime);
      messageViewHolder.date.setText(smsMessage.msgDate);
      messageViewHolder.type.setText(smsMessage.msgType);
      ImageView imageView = messageViewHolder.typeImage;
      String str = smsMessage.msgType;
      // Picks the icon by the exact lowercase type string; any other string throws, and a null
      // type throws NullPointerException from the switch.
      switch (str) {
        case "failed":
          i2 = R.drawable.ic_failed;
          break;
        case "outbox":
          i2 = R.drawable.ic_outbox;
          break;
        case "sent":
          i2 = R.drawable.ic_sent;
          break;
        case "draft":
          i2 = R.drawable.ic_drafts;
          break;
        case "inbox":
          i2 = R.drawable.ic_inbox;
          break;
        default:
          throw new IllegalStateException("Unexpected value: " + str);
      }
      imageView.setImageResource(i2);
    }
    // Set on each bind, so a recycled view holds the position of its current item; the placeholder
    // gets position 0, which DeleteConfirmListener ignores because the list is empty.
    messageViewHolder.itemView.setOnLongClickListener(new HistoryLongClickListener(this, i));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    Log.d("MsgRecyclerViewAdaptor", "onCreateViewHolder: new view Requested");
    // attachToRoot is false because RecyclerView adds the view itself.
    return new MessageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false));
  }

  public MessageAdapter(Context context2) {
    this.context = context2;
  }
}
