// Vault stand-in.
package net.milkbowl.vault.economy;

public interface Economy {
	double getBalance(String playerName);
	EconomyResponse withdrawPlayer(String playerName, double amount);
}
