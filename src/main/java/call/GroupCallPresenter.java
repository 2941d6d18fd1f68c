/*
 * A chain-call presenter whose attach and detach add nothing to ChainCallPresenter's behaviour.
 */
package call;

public class GroupCallPresenter extends ChainCallPresenter {
    @Override
    public void onAttach() {
        super.onAttach();

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
