/*
 * Callback that receives a chosen date as a Calendar.
 */
package ie.obvotra.corriboil.Listeners;

import java.util.Calendar;

public interface DateSetListener {
    void dateSet(Calendar date);
}
