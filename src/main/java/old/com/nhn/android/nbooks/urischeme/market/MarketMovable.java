package old.com.nhn.android.nbooks.urischeme.market;

/**
 * Marker interface with no methods; implementing it adds no behaviour.
 */
public interface MarketMovable {
	// no method.
}
