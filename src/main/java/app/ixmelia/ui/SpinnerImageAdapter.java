package app.ixmelia.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalio.jallifaketextsms.R;

/**
 * Spinner adapter that pairs an icon resource with a label at each index and inflates a fresh row
 * view for each position.
 */
public class SpinnerImageAdapter extends BaseAdapter {
  public int[] images;
  public LayoutInflater inflater;
  public String[] labels;

  public SpinnerImageAdapter(Context context, int[] iArr, String[] strArr) {
    this.images = iArr;
    this.labels = strArr;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    // The count comes from images alone, so labels must have at least as many entries or getView
    // throws for the extra indexes.
    return this.images.length;
  }

  @Override
  public Object getItem(int i) {
    return null;
  }

  @Override
  public long getItemId(int i) {
    return 0;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    // A new view is inflated on each call with no parent, and the passed-in view is never reused.
    View inflate = this.inflater.inflate(R.layout.sppiner_item_view, (ViewGroup) null);
    ImageView imageView = (ImageView) inflate.findViewById(R.id.spnr_itemv_typeImg);
    TextView textView = (TextView) inflate.findViewById(R.id.spnr_itemv_name);
    imageView.setImageResource(this.images[i]);
    textView.setText(this.labels[i]);
    return inflate;
  }
}
