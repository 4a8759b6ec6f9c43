/*
 * Converts the bonus-card response into a list of BonusCard value objects that the UI can use
 * directly. Each null text field becomes an empty string and a null default flag becomes false.
 * The list is then sorted so that default cards come first. A null response or a null card list
 * gives an empty list.
 */
package ru.rambler.buyticket.data.bonuscards.mapping;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import ru.rambler.buyticket.data.seats.bonuscards.BonusCardDto;
import ru.rambler.buyticket.data.seats.bonuscards.BonusCardsDto;
import ru.rambler.buyticket.data.mapper.Mapper;
import ru.rambler.buyticket.data.vo.bonus.BonusCard;

public final class BonusCardsMapper extends Mapper<List<? extends BonusCard>, BonusCardsDto> {

   public List<BonusCard> convertDirect(BonusCardsDto bonusCardsDto) {
      List<BonusCardDto> bonusCards;
      if (bonusCardsDto != null && (bonusCards = bonusCardsDto.getBonusCards()) != null) {
         // For a collection, collectionSizeOrDefault returns its size, so the list is created with
         // room for exactly one entry per card. The 10 applies only to non-collection iterables.
         List<BonusCard> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bonusCards, 10));
         for (BonusCardDto bonusCardDto : bonusCards) {
            String id = bonusCardDto.getId();
            if (id == null) id = "";
            String cardCode = bonusCardDto.getCardCode();
            if (cardCode == null) cardCode = "";
            String description = bonusCardDto.getDescription();
            if (description == null) description = "";
            Boolean isDefaultDto = bonusCardDto.getIsDefault();
            boolean isDefault = isDefaultDto != null ? isDefaultDto : false;
            String status = bonusCardDto.getStatus();
            if (status == null) status = "";
            String level = bonusCardDto.getLevel();
            if (level == null) level = "";
            String bonusesDescription = bonusCardDto.getBonusesDescription();
            if (bonusesDescription == null) bonusesDescription = "";
            String cardCodeImageUrl = bonusCardDto.getCardCodeImageUrl();
            if (cardCodeImageUrl == null) cardCodeImageUrl = "";
            result.add(new BonusCard(id, cardCode, description, isDefault,
                    status, level, bonusesDescription, cardCodeImageUrl));
         }
         List<BonusCard> sorted;
         // Kotlin's sortedWith is a stable sort that returns a new list. Cards with the same
         // default flag therefore keep their order from the server.
         if ((sorted = CollectionsKt.sortedWith((Iterable) result, (Comparator) new FavoriteFirstComparator())) != null) {
            return sorted;
         }
      }
      return CollectionsKt.emptyList();
   }

   // Puts the default card before the others
   private static final class FavoriteFirstComparator<T> implements Comparator<T> {
      FavoriteFirstComparator() {
      }

      @Override
      public final int compare(T first, T second) {
         // The arguments are passed second-then-first, which reverses Boolean order so that true
         // sorts before false. For example, if first is default and second is not,
         // compareValues(false, true) is negative, so first stays ahead. Two cards with the same
         // flag compare as 0.
         return ComparisonsKt.compareValues((Comparable) ((BonusCard) second).isDefault(), (Comparable) ((BonusCard) first).isDefault());
      }
   }
}
