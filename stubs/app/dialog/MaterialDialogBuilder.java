// Stand-in for the material dialog library: a platform AlertDialog with a title, a message and
// two buttons whose listeners decide when it closes.
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class MaterialDialogBuilder {
	private final AlertDialog.Builder builder;
	private View.OnClickListener positive, negative;
	private AlertDialog dialog;

	public MaterialDialogBuilder(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	public MaterialDialogBuilder setTitle(String title) {
		builder.setTitle(title);
		return this;
	}

	public MaterialDialogBuilder setMessage(String message) {
		builder.setMessage(message);
		return this;
	}

	public MaterialDialogBuilder addPositiveButton(String text, View.OnClickListener listener) {
		builder.setPositiveButton(text, null);
		positive = listener;
		return this;
	}

	public MaterialDialogBuilder addNegativeButton(String text, View.OnClickListener listener) {
		builder.setNegativeButton(text, null);
		negative = listener;
		return this;
	}

	public void show() {
		dialog = builder.create();
		dialog.show();
		// Set after show, so a tap calls the listener and leaves closing to it.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positive);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negative);
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
