package call;

/**
 * Adds nothing yet. Both overrides only defer to SingleCallPresenter.
 */
public class DirectCallPresenter extends SingleCallPresenter {

    @Override
    public void onAttach() {
        super.onAttach();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }
}
