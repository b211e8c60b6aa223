package com.e4a.runtime;

/**
 * An interface for retrieving the color selected from the color picker.
 */
public interface ColorPickerDialog$OnColorChangedListener {
   /**
    * Invoked when a color is selected from the dialog.
    * @param color The color that is selected.
    */
   public void colorChanged (int color);
}
