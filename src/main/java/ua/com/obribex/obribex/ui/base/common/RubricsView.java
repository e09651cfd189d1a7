/*
 * MVP view that receives the loaded list of rubrics for display.
 */
package ua.com.obribex.obribex.ui.base.common;

import java.util.List;

import ua.com.obribex.obribex.data.model.Rubric;
import ua.com.obribex.obribex.ui.base.MvpView;

public interface RubricsView extends MvpView{

	void initRubrics(List<Rubric> list);
}
