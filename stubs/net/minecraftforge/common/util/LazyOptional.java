// Stand-in for the host (Forge 40): a value that may be absent, made on first use.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class LazyOptional<T> {
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
	private final Supplier<? extends T> supplier;
	private T value;

	private LazyOptional(Supplier<? extends T> supplier) {
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(Supplier<T> supplier) {
		return supplier == null ? empty() : new LazyOptional<>(supplier);
	}

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() {
		return (LazyOptional<T>) EMPTY;
	}

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() {
		return (LazyOptional<X>) this;
	}

	private T resolve() {
		// A null result is not cached, so the supplier runs again on the next call, while Forge's
		// LazyOptional calls it only once.
		if (value == null && supplier != null)
			value = supplier.get();
		return value;
	}

	public boolean isPresent() {
		return resolve() != null;
	}

	public T orElse(T other) {
		T resolved = resolve();
		return resolved != null ? resolved : other;
	}

	public void ifPresent(Consumer<? super T> consumer) {
		T resolved = resolve();
		if (resolved != null)
			consumer.accept(resolved);
	}
}
