/*
 * Callback interface that passes the Rubric the user tapped to a listener.
 */
package ua.com.obribex.obribex.ui.po;

import ua.com.obribex.obribex.data.model.Rubric;

public interface RubricClickListener {
    void onRubricClick(Rubric rubric);
}
