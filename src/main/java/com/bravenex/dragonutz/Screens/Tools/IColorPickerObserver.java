/*
 * Callback ColorPicker calls each time a touch sets its color.
 */
package com.bravenex.dragonutz.Screens.Tools;

public interface IColorPickerObserver
{
	void	ColorChanged												();
}
