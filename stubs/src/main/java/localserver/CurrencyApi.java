package localserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the currency rate server. The rates are the content file {@code currency_rates.json}: each
 * currency's name and how much of it one unit of the table's base buys.
 * <ul>
 * <li>{@code currency/rate?currency=CODE}: every other currency's rate against CODE (how much of it one CODE
 * buys), as the converter reads it (NetResponseCurrencyList); a code the table lacks is refused.</li>
 * </ul>
 */
final class CurrencyApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        if (!request.is("currency/rate")) {
            return null;
        }
        String code = request.param("currency").toUpperCase(Locale.ROOT);
        JsonObject rates = store.content("currency_rates").getAsJsonObject().getAsJsonObject("rates");
        if (!rates.has(code)) {
            return store.error(1, "不支持的币种");
        }
        JsonObject base = rates.getAsJsonObject(code);
        double baseRate = base.get("rate").getAsDouble();
        Map<String, Object> list = new LinkedHashMap<>();
        for (Map.Entry<String, com.google.gson.JsonElement> entry : rates.entrySet()) {
            if (entry.getKey().equals(code)) {
                continue;
            }
            JsonObject currency = entry.getValue().getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", currency.get("name").getAsString());
            item.put("rate", Math.round(currency.get("rate").getAsDouble() / baseRate * 1e6) / 1e6);
            item.put("price", 0.0);
            item.put("priceHint", 0.0);
            list.put(entry.getKey(), item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("currency", code);
        data.put("name", base.get("name").getAsString());
        data.put("list", list);
        return store.ok(data);
    }
}
