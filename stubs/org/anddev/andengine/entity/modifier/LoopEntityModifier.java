package org.anddev.andengine.entity.modifier;

/** Engine stand-in: the game builds one of these but never registers it, so it keeps nothing. */
public class LoopEntityModifier {
	public interface ILoopEntityModifierListener {
	}

	public LoopEntityModifier(final IEntityModifier.IEntityModifierListener pEntityModifierListener, final int pLoopCount,
			final ILoopEntityModifierListener pLoopEntityModifierListener, final IEntityModifier pEntityModifier) {
	}
}
