// Stand-in for Forge 1.20.1's RegisterEvent, posted on the mod bus when registries take their entries.
package net.minecraftforge.registries;

public class RegisterEvent {}
