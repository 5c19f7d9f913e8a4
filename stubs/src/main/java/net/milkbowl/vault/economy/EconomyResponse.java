// Stand-in for Vault's net.milkbowl.vault.economy.EconomyResponse: the outcome of a balance change.
package net.milkbowl.vault.economy;

public class EconomyResponse {

    public enum ResponseType {
        SUCCESS,
        FAILURE
    }

    public final ResponseType type;

    public EconomyResponse(double amount, double balance, ResponseType type, String errorMessage) {
        this.type = type;
    }
}
